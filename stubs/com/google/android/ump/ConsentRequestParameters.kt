// Stand-in for the User Messaging Platform's ConsentRequestParameters (UMP is not served).
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}
