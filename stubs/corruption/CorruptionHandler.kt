// Stand-in for DataStore's ReplaceFileCorruptionHandler for preferences: the data that replaces a corrupt file.
package corruption

class CorruptionHandler(val produceNewData: (Throwable) -> Any?)
