// Stand-in for a JW Player SDK internal that R8 merged under this generated name (not a media3 class, not
// served): the holder that the built-in UI views bind from (a = controls container, b = view models by
// UiGroup, c = thumbnail loader, d = displayed UiGroups, e = lifecycle owner). Only the JW role is here.
package androidx.media3.extractor.text.ttml;

public final class h_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public h_2(Object a, Object b, Object c, Object e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.e = e;
    }
}
