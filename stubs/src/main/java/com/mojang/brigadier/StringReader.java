// Stand-in for Mojang's brigadier StringReader (library not available here): reads a command line word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public void skipWhitespace() {
        // Skips spaces only; brigadier skips any whitespace.
        while (canRead() && string.charAt(cursor) == ' ')
            cursor++;
    }

    public String readUnquotedString() {
        int start = cursor;
        // Stops only at spaces; brigadier also stops at characters outside letters, digits and
        // _-.+
        while (canRead() && string.charAt(cursor) != ' ')
            cursor++;
        return string.substring(start, cursor);
    }

    public double readDouble() throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && "0123456789.-".indexOf(string.charAt(cursor)) >= 0)
            cursor++;
        String word = string.substring(start, cursor);
        try {
            return Double.parseDouble(word);
        } catch (NumberFormatException e) {
            cursor = start;
            throw new CommandSyntaxException("Invalid double '" + word + "'");
        }
    }
}
