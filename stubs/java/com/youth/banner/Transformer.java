// Stand-in for the com.youth.banner 1.4.x library (see Banner): the page animation that the app picks.
package com.youth.banner;

public enum Transformer {
    Default
}
