// Stand-in for the game's server player connection (class_3244): records the packets sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 {
    public final List<Object> sent = new ArrayList<>();

    public void method_14364(Object packet) {
        sent.add(packet);
    }
}
