// Stand-in for Mojang's brigadier CommandDispatcher (library not available here): parses a line against the registered trees and runs the matched command.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Strips a leading slash; brigadier's execute parses the input as given.
        StringReader reader = new StringReader(input.startsWith("/") ? input.substring(1) : input);
        Map<String, Object> args = new HashMap<>();
        List<? extends ArgumentBuilder<S, ?>> candidates = roots;
        ArgumentBuilder<S, ?> node = null;
        while (reader.canRead()) {
            reader.skipWhitespace();
            ArgumentBuilder<S, ?> next = null;
            // Siblings are tried in registration order; brigadier tries a matching literal before
            // any argument node.
            for (ArgumentBuilder<S, ?> child : candidates) {
                if (!child.getRequirement().test(source))
                    continue;
                int start = reader.getCursor();
                if (child instanceof LiteralArgumentBuilder<?> lit) {
                    if (reader.readUnquotedString().equals(lit.getLiteral())) {
                        next = child;
                        break;
                    }
                } else if (child instanceof RequiredArgumentBuilder<?, ?> arg) {
                    try {
                        args.put(arg.getName(), arg.getType().parse(reader));
                        next = child;
                        break;
                    } catch (CommandSyntaxException e) {
                        // try the next sibling
                    }
                }
                reader.setCursor(start);
            }
            if (next == null)
                throw new CommandSyntaxException("Unknown or incomplete command: " + input);
            node = next;
            candidates = next.getChildren();
        }
        if (node == null || node.getCommand() == null)
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, input, args));
    }
}
