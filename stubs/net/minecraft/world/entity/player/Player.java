// Stand-in for Minecraft's Player (not served here): a profile on a living entity; declares its own tick.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final GameProfile gameProfile;

    @SuppressWarnings("unchecked")
    public Player(Level level, GameProfile gameProfile) {
        super((EntityType<? extends LivingEntity>) EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.id();
    }

    @Override
    public void tick() {
        super.tick();
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public String getPlainTextName() {
        return gameProfile.name();
    }

    @Override
    public HumanoidArm getMainArm() {
        // Always right here; Minecraft reads the player's synced main-hand setting.
        return HumanoidArm.RIGHT;
    }
}
