// Stand-in for Forge's LogicalSide (host not available here).
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER;
}
