/*
 * Declares an abstract protobuf lite enum map with no lookup of its own.
 */
package proto;

import com.google.protobuf.Internal;

public abstract class OperationLiteMap implements Internal.EnumLiteMap {}
