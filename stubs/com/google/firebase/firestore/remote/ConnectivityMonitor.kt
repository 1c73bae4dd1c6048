// Stand-in for Firestore's connectivity monitor (Firestore is not served): the network status it reports.
package com.google.firebase.firestore.remote

interface ConnectivityMonitor {
    enum class NetworkStatus { UNREACHABLE, REACHABLE }
}
