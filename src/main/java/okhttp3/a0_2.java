package okhttp3;

import java.util.ArrayList;
import java.util.UUID;

import bytes.ByteSequence;
import bytes.ByteSequenceFactory;

public final class a0_2 {
    public final ArrayList c = new ArrayList();
    public final ByteSequence a;
    public z_2 b = c0_2.e;

    public a0_2() {
        // A new random UUID per instance gives each builder its own boundary.
        String boundary = UUID.randomUUID().toString();
        this.a = ByteSequenceFactory.of(boundary);
    }
}
