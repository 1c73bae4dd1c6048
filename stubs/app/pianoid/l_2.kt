// Stand-in for the Piano ID SDK's payload (generated name l_2) that its sign-in results carry (Piano ID
// is not served).
package app.pianoid

class l_2
