// Stand-in for Minecraft's ChatFormatting (host not available here): text colours and styles.
package net.minecraft;

/**
 * Only some of Minecraft's formats, without their codes or colours.
 */
public enum ChatFormatting {
    GRAY, AQUA, GREEN, ITALIC, YELLOW, GOLD, WHITE, LIGHT_PURPLE, RED
}
