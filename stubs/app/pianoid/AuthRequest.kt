// Stand-in for the Piano ID SDK's sign-in request (generated name; Piano ID is not served).
package app.pianoid

class AuthRequest
