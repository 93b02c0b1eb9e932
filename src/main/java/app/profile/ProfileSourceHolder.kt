/*
 * Class constructed from a single CategoryRepository parameter.
 */
package app.profile

import app.repositories.CategoryRepository

class ProfileSourceHolder(
    categoryRepository: CategoryRepository
)
