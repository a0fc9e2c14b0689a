package com.evmedex.common.domain.utils

typealias RootError = com.evmedex.common.domain.utils.Error

/**
 * Outcome of a data call: data, an error (with the server's code and message when it sent one),
 * or a success without data.
 */
sealed interface Result<out D, out E : RootError> {
    data class Success<out D>(val data: D) : Result<D, Nothing>

    data class Error<out E : RootError>(
        val error: E,
        val code: Int? = null,
        val message: String? = null,
    ) : Result<Nothing, E>

    data object SuccessEmpty : Result<Nothing, Nothing>
}

inline fun <T, E : RootError, R> Result<T, E>.map(map: (T) -> R): Result<R, E> {
    return when (this) {
        is Result.Error -> this
        is Result.Success -> Result.Success(map(data))
        Result.SuccessEmpty -> Result.SuccessEmpty
    }
}

/**
 * Drops the data and keeps only success or the error (with its code and message).
 */
fun <T, E : RootError> Result<T, E>.asEmptyDataResult(): Result<Unit, E> {
    return map { }
}

inline fun <T, E : RootError> Result<T, E>.onSuccess(action: (T) -> Unit): Result<T, E> {
    if (this is Result.Success) action(data)
    return this
}
