package com.quadanix.multiverse.world.item;

/**
 * Smithing template that upgrades diamond armor and tools to pervadium, with the same slots as the
 * pyrotite one and its own texts.
 */
public class PervadiumUpgradeSmithingTemplateItem extends PyrotiteUpgradeSmithingTemplateItem {
    /**
     * Reuses the pyrotite slot icons. Only the text keys change, to the pervadium_upgrade ones.
     */
    public PervadiumUpgradeSmithingTemplateItem() {
        super("pervadium_upgrade");
    }
}
