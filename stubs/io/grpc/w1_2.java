// Stand-in for a gRPC state holder (gRPC is not served) under the generated name the tree uses: flags b and c.
package io.grpc;

public class w1_2 {
    public boolean b;
    public boolean c;
}
