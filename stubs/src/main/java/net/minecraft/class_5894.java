// Stand-in for the game's action-bar text packet (class_5894).
package net.minecraft;

public record class_5894(class_2561 text) {
}
