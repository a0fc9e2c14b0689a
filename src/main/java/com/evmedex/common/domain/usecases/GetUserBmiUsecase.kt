/*
 * Computes BMI as weight divided by the square of height, with height divided by 100 first. For
 * example, 70 and 175 give about 22.86.
 */
package com.evmedex.common.domain.usecases

import javax.inject.Inject

class GetUserBmiUsecase @Inject constructor(
    private val getUserUseCase: GetUserUseCase
) {
    suspend operator fun invoke(): Double {
        val user = getUserUseCase()
        val weight: Double = user.weight ?: 0.0
        val height: Double = (user.height ?: 0.0) / 100
        // A missing height becomes 0, which makes this Infinity, or NaN when weight is also 0.
        return weight / (height * height)
    }
}
