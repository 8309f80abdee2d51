/*
 * Wraps the retrieval in a reusable JavaFX Service: each start or restart calls createTask, which
 * builds a fresh UpdateRetrievalTask from the version and release type fixed at construction.
 */
package com.quadavio.aspen.update;

import com.quadavio.aspen.common.update.AspenReleaseType;
import com.quadavio.aspen.common.update.ProductVersion;

import javafx.concurrent.Service;
import javafx.concurrent.Task;

public class UpdateRetrievalService extends Service<UpdateRetrievalResult>{
    
    private ProductVersion userVersion;
    private AspenReleaseType releaseType;

    public UpdateRetrievalService(ProductVersion userVersion, AspenReleaseType releaseType) {
        this.userVersion = userVersion;
        this.releaseType = releaseType;
    }
    
    @Override
    protected Task<UpdateRetrievalResult> createTask() {
        return new UpdateRetrievalTask(userVersion, releaseType);
    }
    
    
}
