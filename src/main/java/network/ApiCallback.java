package network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback that hands on the answer's body, or the failure.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void onResponse(ApiResponse<T> response);

    public abstract void onFailure(Throwable t);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onResponse(new ApiResponse<>(response.isSuccessful() ? response.body() : null));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailure(t);
    }
}
