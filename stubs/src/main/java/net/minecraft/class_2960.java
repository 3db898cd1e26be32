// Stand-in for the game's ResourceLocation (class_2960): namespace:path.
package net.minecraft;

public record class_2960(String namespace, String path) implements Comparable<class_2960> {
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60654(String location) {
        int colon = location.indexOf(':');
        // No characters are checked here, while the game rejects invalid namespaces and paths.
        return colon < 0 ? method_60656(location) : new class_2960(location.substring(0, colon), location.substring(colon + 1));
    }

    public static class_2960 method_60656(String path) {
        return new class_2960("minecraft", path);
    }

    @Override
    public int compareTo(class_2960 other) {
        return toString().compareTo(other.toString());
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
