// Stand-in for a JW Player SDK internal under the generated name the player factory uses (not served): handed
// only to the IMA module pieces, which this app does not have.
package io.valnetra;

public final class c_2 {
}
