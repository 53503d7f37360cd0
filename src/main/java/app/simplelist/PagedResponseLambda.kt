package app.simplelist

import app.paging2.ApiFlow
import app.paging2.PagedResponse

/** The request for one page of a list (a user list's people), run when the list loads. */
typealias PagedResponseLambda<T> = suspend () -> ApiFlow<PagedResponse<List<T>>>
