// Stand-in for Volley's Request as the shrunk build named it (not in Volley 1.2.1 under this name).
package com.android.volley;

public class l_2 {
}
