/*
 * Repository for FM content that hands each request straight to the Api. Nothing is cached here,
 * so each call returns the Api's own Observable unchanged.
 */
package app.repository;

import com.dortedex.abc.data.FmRepository;
import com.dortedex.abc.networking.Api;

import io.reactivex.Observable;

public final class FmRepositoryImpl implements FmRepository {

    public final Api api;

    public FmRepositoryImpl(Api api) {
        super();
        this.api = api;
    }

    public Observable getFmData() {
        return this.api.getFmData();
    }

    public Observable getFmFeed() {
        return this.api.getFmFeed();
    }

    public Observable getFmStreaming() {
        return this.api.getFmStreaming();
    }
}
