// Stand-in for the TUIKit chat UI kit, which is not served: a plain chat page built in code.
package com.tencent.qcloud.tuikit.tuichat;

/**
 * Stand-in for the chat UI kit's own R class (the kit is not served), as its library would bring:
 * only the container id the chat page gives its fragment holder. The value is hand-written, since
 * no resource table of the kit exists here.
 */
public final class R {

    private R() {
    }

    public static final class id {
        public static final int fragment_container = 0x7f0b0001;

        private id() {
        }
    }
}
