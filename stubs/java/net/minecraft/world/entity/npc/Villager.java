// Stand-in for Minecraft's Villager: villager data (type, profession, level), trades from the trade tables, golem wish.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager implements VillagerDataHolder {
    private VillagerData villagerData;
    private final java.util.Map<java.util.UUID, Integer> reputation = new java.util.HashMap<>();

    public Villager(EntityType<? extends Villager> type, Level level) { this(type, level, VillagerType.PLAINS); }
    public Villager(EntityType<? extends Villager> type, Level level, VillagerType villagerType) { super(type, level); villagerData = new VillagerData(villagerType, VillagerProfession.NONE, 1); }

    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder createAttributes() { return net.minecraft.world.entity.Mob.createMobAttributes().add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.5D); }
    @Override protected Brain.Provider<Villager> brainProvider() { return Brain.provider(List.of(MemoryModuleType.GOLEM_DETECTED_RECENTLY), List.of()); }
    @Override public VillagerData getVillagerData() { return villagerData; }
    @Override public void setVillagerData(VillagerData data) { villagerData = data; }
    @Override
    protected void updateTrades() {
        Int2ObjectMap<VillagerTrades.ItemListing[]> trades = VillagerTrades.TRADES.get(villagerData.getProfession());
        if (trades != null && !trades.isEmpty()) {
            VillagerTrades.ItemListing[] listings = trades.get(villagerData.getLevel());
            if (listings != null) addOffersFromItemListings(getOffers(), listings, 2);
        }
    }
    /**
     * Empty here. Minecraft adds the offer's XP to the villager and may drop an XP orb.
     */
    @Override protected void rewardTradeXp(MerchantOffer offer) {}
    public int getPlayerReputation(Player player) { return reputation.getOrDefault(player.getUUID(), 0); }
    @Override public boolean hurt(net.minecraft.world.damagesource.DamageSource source, float amount) { boolean hurt = super.hurt(source, amount); if (hurt && source.getEntity() instanceof Player p) reputation.merge(p.getUUID(), -25, (x, y) -> Math.max(-200, x + y)); return hurt; }
    public boolean wantsToSpawnGolem(long gameTime) { return !getBrain().hasMemoryValue(MemoryModuleType.GOLEM_DETECTED_RECENTLY); }
    /**
     * Gives null here, where Minecraft returns a new baby villager.
     */
    @Override @Nullable public Villager getBreedOffspring(ServerLevel level, AgeableMob otherParent) { return null; }
    /**
     * Only the level is saved. Minecraft saves the full VillagerData plus XP and gossip.
     */
    @Override public void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putInt("VillagerLevel", villagerData.getLevel()); }
    @Override public void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); villagerData = villagerData.setLevel(tag.getInt("VillagerLevel")); }
}
