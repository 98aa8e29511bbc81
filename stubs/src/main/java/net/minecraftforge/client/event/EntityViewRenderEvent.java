// Stand-in for Forge's EntityViewRenderEvent: camera events; CameraSetup lets handlers change yaw, pitch and roll.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityViewRenderEvent extends Event {
    private final ActiveRenderInfo info;
    private final double renderPartialTicks;

    public EntityViewRenderEvent(ActiveRenderInfo info, double renderPartialTicks) {
        this.info = info;
        this.renderPartialTicks = renderPartialTicks;
    }

    public ActiveRenderInfo getInfo() {
        return info;
    }

    public double getRenderPartialTicks() {
        return renderPartialTicks;
    }

    public static class CameraSetup extends EntityViewRenderEvent {
        private float yaw;
        private float pitch;
        private float roll;

        public CameraSetup(ActiveRenderInfo info, double renderPartialTicks, float yaw, float pitch, float roll) {
            super(info, renderPartialTicks);
            this.yaw = yaw;
            this.pitch = pitch;
            this.roll = roll;
        }

        /**
         * Yaw has no setter in this stub, unlike Forge's CameraSetup, which has setYaw beside
         * setPitch and setRoll.
         */
        public float getYaw() {
            return yaw;
        }

        public float getPitch() {
            return pitch;
        }

        public void setPitch(float pitch) {
            this.pitch = pitch;
        }

        public float getRoll() {
            return roll;
        }

        public void setRoll(float roll) {
            this.roll = roll;
        }
    }
}
