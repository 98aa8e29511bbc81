// Stand-in for Minecraft 1.16.5's ITextComponent: a chat text that renders to a plain string.
package net.minecraft.util.text;

public interface ITextComponent {
    String getString();
}
