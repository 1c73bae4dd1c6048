package be

import platform.PlatformSupport

public open class ErrorAddSuppressed : PlatformSupport() {
  final override fun addSuppressed(cause: Throwable, exception: Throwable) {
    val sdkInt = SdkVersion.sdkInt

    // API levels below 19 lack Throwable.addSuppressed, so the superclass handles them; a null
    // sdkInt (plain JVM) takes the platform call.
    if (sdkInt != null && sdkInt < 19) {
      super.addSuppressed(cause, exception)
    } else {
      // Use the platform's own Throwable.addSuppressed
      cause.addSuppressed(exception)
    }
  }

  object SdkVersion {
    // on Android SDK_INT will be set, on JVM it will be null.
    @JvmField
    val sdkInt: Int? =
        runCatching {
              val klass = Class.forName("android.os.Build\$VERSION")
              klass.getField("SDK_INT")[null] as? Int
            }
            .getOrNull()
            ?.takeIf { it > 0 }
  }
}
