package app.gems.usecase

import gems.GemsRepository
import app.support2.TruthResult as Result
import com.torletor.core.data.models.GemProfile

/**
 * Use case for getting the user's gem profile
 */
class GetGemProfile(
    private val gemsRepository: GemsRepository
) {
    suspend operator fun invoke(period: String): Result<GemProfile> {
        // The period string goes to the repository as given, without validation here.
        return gemsRepository.getGemProfile(period)
    }
}
