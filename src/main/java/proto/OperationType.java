/*
 * Lists four operation kinds plus OPERATION_NOT_SET as a plain Java enum.
 */
package proto;

public enum OperationType {
  UPDATE,
  DELETE,
  VERIFY,
  TRANSFORM,
  OPERATION_NOT_SET
}
