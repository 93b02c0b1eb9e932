package app.network

import retrofit2.HttpException
import retrofit2.Response

/**
 * Thrown by a repository for a failed call or a missing body; being an [HttpException] it maps
 * to an ErrorResult by the response's status code.
 */
class ApiException(response: Response<*>) : HttpException(response)
