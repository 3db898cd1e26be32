// Stand-in for the game's Block (class_2248); a block is its own default state here.
package net.minecraft;

public record class_2248(String name) {
    public class_2248 method_9564() {
        return this;
    }
}
