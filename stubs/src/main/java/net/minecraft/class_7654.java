// Stand-in for the game's FileToIdConverter (class_7654): the folder and extension of data files.
package net.minecraft;

public record class_7654(String prefix, String extension) {
    public static class_7654 method_45114(String directory) {
        return new class_7654(directory, ".json");
    }
}
