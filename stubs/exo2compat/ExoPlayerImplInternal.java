// Stand-in for ExoPlayer 2's ExoPlayerImplInternal (package-private in the served ExoPlayer): only its type is named.
package exo2compat;

public class ExoPlayerImplInternal {
}
