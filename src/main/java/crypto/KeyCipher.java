package crypto;

/**
 * Packs the licence key for the player page. The key strings are not in the tree, so nothing is
 * decoded: decrypt gives an empty array for empty data and null otherwise.
 */
public final class KeyCipher {
    private KeyCipher() {
    }

    public static byte[] decrypt(String key, byte[] data) {
        if (data == null || data.length == 0) {
            return new byte[0];
        }
        return null;
    }

    public static int[] toIntArray(byte[] data) {
        int n = (data.length + 3) >>> 2;
        int[] result = new int[n];
        for (int i = 0; i < data.length; i++) {
            result[i >>> 2] |= (data[i] & 0xff) << ((i & 3) << 3);
        }
        return result;
    }

    public static byte[] toByteArray(int[] data) {
        byte[] result = new byte[data.length << 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (data[i >>> 2] >>> ((i & 3) << 3));
        }
        return result;
    }
}
