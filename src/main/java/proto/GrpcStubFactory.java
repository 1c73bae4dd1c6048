/*
 * Declares an abstract gRPC stub factory base with no members of its own.
 */
package proto;

import io.grpc.stub.AbstractStub;

public abstract class GrpcStubFactory implements AbstractStub.StubFactory {}
