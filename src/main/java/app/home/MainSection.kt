package app.home

/**
 * The main screen's sections, one per bottom-navigation item.
 */
enum class MainSection {
    DIGITAL, AM, FM, TV, PRINTED
}
