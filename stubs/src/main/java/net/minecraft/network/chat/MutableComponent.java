// Stand-in for Minecraft's MutableComponent
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<ChatFormatting> styles = new ArrayList<>();

    MutableComponent(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        styles.add(format);
        return this;
    }

    @Override
    public String getString() {
        if (literal != null) {
            return literal;
        }
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        // String.format is used here, while the game's own parser accepts only %s and %n$s.
        return String.format(Language.get(key), shown);
    }

    @Override
    public String toString() { return getString(); }
}
