// Stand-in for Minecraft 1.16.5's BreedGoal: an animal in love walks to a mate nearby and, after 60 ticks close by, breeds.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.world.server.ServerWorld;

public class BreedGoal extends Goal {
    protected final AnimalEntity animal;
    private final double speedModifier;
    protected AnimalEntity partner;
    private int loveTime;

    public BreedGoal(AnimalEntity animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        if (!this.animal.func_70880_s()) return false;
        this.partner = null;
        double best = Double.MAX_VALUE;
        // Any animal of this class in the box counts here; vanilla also filters through a partner
        // predicate limited to 8 blocks.
        for (Object o : this.animal.field_70170_p.func_175647_a(this.animal.getClass(),
                this.animal.func_174813_aQ().func_186662_g(8.0D), e -> true)) {
            AnimalEntity other = (AnimalEntity) o;
            if (this.animal.func_70878_b(other) && this.animal.func_70068_e(other) < best) {
                best = this.animal.func_70068_e(other);
                this.partner = other;
            }
        }
        return this.partner != null;
    }

    @Override
    public boolean func_75253_b() {
        return this.partner.func_70089_S() && this.partner.func_70880_s() && this.loveTime < 60;
    }

    @Override
    public void func_75251_c() {
        this.partner = null;
        this.loveTime = 0;
    }

    @Override
    public void func_75246_d() {
        this.animal.func_70671_ap().func_75651_a(this.partner, 10.0F, (float) this.animal.func_70646_bf());
        this.animal.func_70661_as().func_75497_a(this.partner, this.speedModifier);
        this.loveTime++;
        if (this.loveTime >= 60 && this.animal.func_70068_e(this.partner) < 9.0D) {
            this.animal.func_234177_a_((ServerWorld) this.animal.field_70170_p, this.partner);
        }
    }
}
