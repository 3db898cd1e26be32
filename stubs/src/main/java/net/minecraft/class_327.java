// Stand-in for the game's Font (class_327): 6 pixels a character, lines wrapped at words.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public static final int CHAR_WIDTH = 6;

    public List<class_5481> method_1728(class_2561 text, int maxWidth) {
        List<class_5481> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                // A word wider than maxWidth stays whole on its own line, while the game breaks
                // it.
                if (!line.isEmpty() && (line.length() + 1 + word.length()) * CHAR_WIDTH > maxWidth) {
                    lines.add(new class_5481(line.toString()));
                    line.setLength(0);
                }
                line.append(line.isEmpty() ? "" : " ").append(word);
            }
            lines.add(new class_5481(line.toString()));
        }
        return lines;
    }

    public int method_30880(class_5481 text) {
        return text.text().length() * CHAR_WIDTH;
    }
}
