/*
 * Declares an auto-registered Forge capability exposing one readable and writable integer value.
 */
package net.soldedor;

import net.minecraftforge.common.capabilities.AutoRegisterCapability;

@AutoRegisterCapability
interface IExtraHeartsCapability {
    int getExtraHearts();
    void setExtraHearts(int amount);
}
