package app.presentation.impreso

import androidx.lifecycle.ViewModel
import app.repository.FirebaseEditionRepository
import com.dortedex.abc.domain.models.CompraEdicionImpresa

/**
 * Kept by the print edition screens; compraUseCase records a bought edition.
 */
class SectionsViewModel : ViewModel() {
    val compraUseCase = CompraUseCase(PurchaseStore())

    class CompraUseCase(val repository: PurchaseStore)

    /**
     * Saves purchases through the print edition repository in use, or a new one.
     */
    class PurchaseStore {
        fun saveCompra(compra: CompraEdicionImpresa) {
            (FirebaseEditionRepository.instance ?: FirebaseEditionRepository()).buyPrintEdition(compra)
        }
    }
}
