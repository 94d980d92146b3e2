/*
 * An eagerly created singleton that builds QuestionCategoryViewModelFactory objects, each wired to
 * the repository instance returned by QuestionCategoryRepository.Companion.getInstance().
 */
package com.garvirio.engrevisionqacomponent_module.util;

import com.garvirio.engrevisionqacomponent_module.d.b.QuestionCategoryRepository;
import com.garvirio.engrevisionqacomponent_module.f.QuestionCategoryViewModelFactory;

// Builds the view model factory on top of the shared repository instance.
public final class RepositoryFactory {

    /**
     * The private constructor makes this field the only instance.
     */
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    private RepositoryFactory() {

    }

    /**
     * Despite its name, this returns a new view model factory on each call, not a repository.
     */
    public final QuestionCategoryViewModelFactory createRepository() {
        QuestionCategoryRepository repository = QuestionCategoryRepository.Companion.getInstance();
        return new QuestionCategoryViewModelFactory(repository);
    }

}
