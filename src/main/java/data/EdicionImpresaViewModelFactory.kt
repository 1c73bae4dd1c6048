package data

import app.repository.FirebaseEditionRepository

/**
 * What the print edition view model is built from: the repository whose purchases it forwards.
 */
class EdicionImpresaViewModelFactory(val source: FirebaseEditionRepository)
