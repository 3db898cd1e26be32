// Stand-in for the game's BlockPos (class_2338).
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public static class_2338 method_49638(class_243 position) {
        return new class_2338((int) Math.floor(position.field_1352), (int) Math.floor(position.field_1351), (int) Math.floor(position.field_1350));
    }
}
