// Stand-in for a JW Player SDK internal under the generated name the tree uses (not served): a loaded related
// feed, with its playlist (b).
package com.google.android.exoplayer2.text.cea;

import java.util.List;

public class i_2 {
    public List b;
}
