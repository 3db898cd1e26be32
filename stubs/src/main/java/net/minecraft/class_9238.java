// Stand-in for the game's BreezeWindCharge (class_9238).
package net.minecraft;

public class class_9238 extends class_1676 {
    public class_9238(class_1299<? extends class_9238> type, class_1937 level) {
        super(level);
    }
}
