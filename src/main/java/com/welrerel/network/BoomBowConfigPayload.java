/*
 * Carries a snapshot of BoomBowConfig across the connection: from copies a config's fields into
 * the record, STREAM_CODEC writes them to and reads them from the buffer in one fixed order, and
 * toConfig rebuilds a fresh config on the receiving side. TYPE is the key that pairs this record
 * with its codec once the codec is registered.
 */
package com.welrerel.network;

import com.welrerel.config.BoomBowConfig;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Server-to-client snapshot of the BoomBowConfig fields, sent on the welrerel:config channel.
 */
public record BoomBowConfigPayload(
		int fuseTicks,
		float baseExplosionPower,
		float powerPerLevel,
		boolean enablePower,
		boolean enableFlame,
		boolean enableInfinity,
		boolean enablePiercing,
		boolean enableMultishot,
		boolean requireFlintAndSteel,
		boolean breaksBlocks
) implements CustomPacketPayload {
	public static final CustomPacketPayload.Type<BoomBowConfigPayload> TYPE =
			new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("welrerel", "config"));

	/**
	 * The reader takes fields in exactly the order the writer emits them, so any added, removed or
	 * reordered field has to change in both lambdas together, or every later value is read from
	 * the wrong bytes.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, BoomBowConfigPayload> STREAM_CODEC = StreamCodec.of(
			(buf, p) -> {
				// A VarInt spends one byte on values from 0 to 127, so a fuse of 80 ticks costs
				// one byte, while each float always takes four bytes and each boolean one.
				buf.writeVarInt(p.fuseTicks);
				buf.writeFloat(p.baseExplosionPower);
				buf.writeFloat(p.powerPerLevel);
				buf.writeBoolean(p.enablePower);
				buf.writeBoolean(p.enableFlame);
				buf.writeBoolean(p.enableInfinity);
				buf.writeBoolean(p.enablePiercing);
				buf.writeBoolean(p.enableMultishot);
				buf.writeBoolean(p.requireFlintAndSteel);
				buf.writeBoolean(p.breaksBlocks);
			},
			buf -> new BoomBowConfigPayload(
					buf.readVarInt(),
					buf.readFloat(),
					buf.readFloat(),
					buf.readBoolean(),
					buf.readBoolean(),
					buf.readBoolean(),
					buf.readBoolean(),
					buf.readBoolean(),
					buf.readBoolean(),
					buf.readBoolean()
			)
	);

	public static BoomBowConfigPayload from(BoomBowConfig config) {
		return new BoomBowConfigPayload(
				config.fuseTicks,
				config.baseExplosionPower,
				config.powerPerLevel,
				config.enablePower,
				config.enableFlame,
				config.enableInfinity,
				config.enablePiercing,
				config.enableMultishot,
				config.requireFlintAndSteel,
				config.breaksBlocks
		);
	}

	/**
	 * Builds a new config rather than changing a shared one, then calls clamp() after the copy so
	 * that whatever limits clamp enforces also apply to values that arrived over the network.
	 */
	public BoomBowConfig toConfig() {
		BoomBowConfig config = new BoomBowConfig();
		config.fuseTicks = fuseTicks;
		config.baseExplosionPower = baseExplosionPower;
		config.powerPerLevel = powerPerLevel;
		config.enablePower = enablePower;
		config.enableFlame = enableFlame;
		config.enableInfinity = enableInfinity;
		config.enablePiercing = enablePiercing;
		config.enableMultishot = enableMultishot;
		config.requireFlintAndSteel = requireFlintAndSteel;
		config.breaksBlocks = breaksBlocks;
		config.clamp();
		return config;
	}

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
